/*
 * Parses the "sa" response into a SaveActionSetResponse. The root attributes use the base
 * handling, and the "secil" child becomes the list of consequences.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SaveActionSetResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class SaveActionSetParser extends ResponseParser<SaveActionSetResponse>
{

	@Override
	protected SaveActionSetResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		SaveActionSetResponse response = new SaveActionSetResponse();
		parseResponse("sa", response, parser);
		return response;
	}

	@Override
	protected void parseChild(String name, SaveActionSetResponse response, XmlPullParser parser)
			throws IOException, XmlPullParserException
	{
		// Only "secil" is handled here, through SceneEditConsequenceItemParser's list parsing.
		// Every other child name goes to the base parseChild.
		if (name.equals("secil"))
		{
			response.setConsequences(new SceneEditConsequenceItemParser().parseList(parser));
		}
		else
		{
			super.parseChild(name, response, parser);
		}
	}
}
