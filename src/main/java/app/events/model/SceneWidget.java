/*
 * A mutable bean that describes one scene widget: which widget and scene, the customer and unit,
 * image and colours, name, state and tile size. State comes in two forms: a raw stateCode and a
 * SceneState enum. Each enum field has one setter that takes the constant and one that takes an
 * ordinal.
 */
package app.events.model;

public class SceneWidget {
    private int widgetId;
    private long sceneId;
    private int customerId;
    private String unitDescription;
    private String image;
    private String imageColor;
    private String imageDarkModeColor;
    private String sceneName;
    private int stateCode;
    private SceneState sceneState;
    private TileType tileType;


    public int getCustomerId() {
        return customerId;
    }

    public String getImage() {
        return image;
    }

    public String getImageColor() {
        return imageColor;
    }

    public String getImageDarkModeColor() {
        // A missing dark-mode colour is replaced by a fixed default, and the default is stored.
        // toString reads the field directly, so it shows null until this getter has run.
        if (imageDarkModeColor == null) {
            imageDarkModeColor = "#A7A7AA";
        }
        return imageDarkModeColor;
    }

    public TileType getTileType() {
        return tileType;
    }

    public long getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getStateCode() {
        return stateCode;
    }

    public SceneState getSceneState() {
        return sceneState;
    }

    public String getUnitDescription() {
        return unitDescription;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageColor(String imageColor) {
        this.imageColor = imageColor;
    }

    public void setImageDarkModeColor(String imageDarkModeColor) {
        this.imageDarkModeColor = imageDarkModeColor;
    }

    public void setTileTypeIndex(int tileTypeIndex) {
        // The index is an ordinal into TileType.values(), which for TileType equals its code. Any
        // index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        this.tileType = TileType.values()[tileTypeIndex];
    }
    public void setTileType(TileType tileType) {
        this.tileType = tileType;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setSceneStateIndex(int sceneStateIndex) {
        // This works the same way as setTileTypeIndex, with indexes 0 to 3 into
        // SceneState.values().
        this.sceneState= SceneState.values()[sceneStateIndex];
    }
    public void setSceneState(SceneState sceneState) {
        this.sceneState= sceneState;
    }

    public void setUnitDescription(String unitDescription) {
        this.unitDescription = unitDescription;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        return "SceneWidget{" +
                "widgetId=" + widgetId +
                ", sceneId=" + sceneId +
                ", customerId=" + customerId +
                ", unitDescription='" + unitDescription + '\'' +
                ", image='" + image + '\'' +
                ", imageColor='" + imageColor + '\'' +
                ", imageDarkModeColor='" + imageDarkModeColor + '\'' +
                ", sceneName='" + sceneName + '\'' +
                ", state=" + sceneState +
                '}';
    }
}
