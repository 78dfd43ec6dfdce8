package app.util2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.util4.Logger2;

import java.util.ArrayList;

public class JsonFieldParser {

  /**
   * Returns null when the field is absent, is not a JSON object, or cannot be mapped. Every
   * exception is caught and logged. The log line holds the field name, not its value.
   */
  public static <D> D parseField(Gson gson, JsonObject jsonObject, String field, Class<D> classOfT, String classId) {

    try {
      return gson.fromJson(jsonObject.get(field).getAsJsonObject(), classOfT);
    } catch (Exception e) {
      Logger2.logErrorPii(classId + " could not parse " + classOfT.getSimpleName() + " json field. value: " + field);
    }
    return null;
  }

  public static <D> ArrayList<D> parseFieldList(Gson gson, JsonObject jsonObject, String field, Class<D> classOfT) {
    // Passes an empty class name, so the log line starts with " could not parse".
    return parseFieldListWithName(gson, jsonObject, field, classOfT, "");
  }

  /**
   * Never returns null. A missing or non-array field gives an empty list. If an element fails to
   * map, the elements parsed before it stay in the list and the rest are dropped.
   */
  public static <D> ArrayList<D> parseFieldListWithName(Gson gson, JsonObject jsonObject, String field, Class<D> classOfT, String className) {

    ArrayList<D> list = new ArrayList<>();
    try {
      JsonArray arr = jsonObject.get(field).getAsJsonArray();
      for (int index = 0; index < arr.size(); ++index) {
        JsonElement curr = arr.get(index);
        list.add(gson.fromJson(curr, classOfT));
      }
    } catch (Exception e) {
      Logger2.logErrorPii(className + " could not parse " + classOfT.getSimpleName() + " json field. value: " + field);
    }

    return list;
  }

  /**
   * Maps a JSON array text to a list. Text that is empty or not an array gives an empty list; an
   * element that fails to map ends the list there, as in parseFieldListWithName.
   */
  public static <D> ArrayList<D> deserializeJsonArray(Gson gson, JsonParser parser, String json, Class<D> classOfT) {
    ArrayList<D> list = new ArrayList<>();
    try {
      for (JsonElement curr : parser.parse(json).getAsJsonArray()) {
        list.add(gson.fromJson(curr, classOfT));
      }
    } catch (Exception e) {
      Logger2.logErrorPii("could not parse " + classOfT.getSimpleName() + " json array");
    }
    return list;
  }
  /**
   * The text form of parseField: json is the field's own JSON object text. Null json, or text that
   * is not a JSON object or cannot be mapped, gives null.
   */
  public static <D> D parseField(Gson gson, JsonParser parser, String json, Class<D> classOfT, String classId) {
    if (json == null) {
      return null;
    }
    try {
      return gson.fromJson(parser.parse(json).getAsJsonObject(), classOfT);
    } catch (Exception e) {
      Logger2.logErrorPii(classId + " could not parse " + classOfT.getSimpleName() + " json text");
    }
    return null;
  }

  /**
   * The text form of parseFieldListWithName: json is a JSON array text. Null json gives null; text
   * that is not an array gives an empty list.
   */
  public static <D> ArrayList<D> parseFieldListWithName(Gson gson, JsonParser parser, String json, Class<D> classOfT, String className) {
    if (json == null) {
      return null;
    }
    return deserializeJsonArray(gson, parser, json, classOfT);
  }
}
