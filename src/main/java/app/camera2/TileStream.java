/*
 * Builds camera groups from CameraMember objects and flags each group as grid or single; the flag
 * sets the display name prefix and whether the group is editable. The Builder collects members and
 * produces grid groups whose group id is the Builder's deviceId.
 */
package app.camera2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Camera group made of one or more camera members, shown either as a grid or as a single camera.
 */
public class TileStream extends CameraGroupModel {


    private final boolean grid;

    TileStream(
            final long groupId,
            final String label,
            final List<CameraMember> streams,
            final boolean grid) {
        // Members are added one by one through addCamera, so the group does not keep the passed
        // list. Builder.build relies on this when it clears its list afterwards.
        for (final CameraMember stream : streams) {
            super.addCamera(stream);
        }
        setGroupId(groupId);
        setLabel(label);
        this.grid = grid;
    }

    /**
     * The single-camera form sets neither group id nor label.
     */
    public TileStream(CameraMember stream, boolean grid) {
        super.addCamera(stream);
        this.grid = grid;
    }

    @Override
    public String getDisplayName() {
        CameraMember stream;

        StringBuilder sb = new StringBuilder("");

        //encoding type followed by the names of all members
        sb.append(grid ? "grid:" : "single:");
        // Member display names are joined with no separator; for example, a grid of Front and Back
        // gives grid:FrontBack.
        for (Iterator<CameraMember> i = getMembers().iterator(); i.hasNext(); ) {
            stream = i.next();
            sb.append(stream.getDisplayName());
        }

        return sb.toString();
    }

    @Override
    public boolean isEditable() {
        return grid;
    }

    public static class Builder {

        List<CameraMember> cameras = new ArrayList<>(4);
        long deviceId;
        String label;

        public Builder(final long deviceId, final String label) {
            this.label = label;
            this.deviceId = deviceId;
        }

        public Builder addCamera(final CameraMember camera) {
            cameras.add(camera);
            return this;
        }

        public TileStream build() {
            TileStream group = new TileStream(
                    deviceId,
                    label,
                    cameras,
                    true);
            // Cleared after building, so the same Builder can collect the next group.
            cameras.clear();

            return group;
        }

        boolean hasCameras() {
            return !cameras.isEmpty();
        }


        /**
         * Reports full at exactly four cameras.
         */
        boolean isFull() {
            return cameras.size() == 4;
        }
    }

    /**
     * Uses the same single: prefix as a single tile's display name; for example, id 7 gives
     * single:7.
     */
    public static String singleLabel(final String id) {
        return "single:" + id;
    }
}
