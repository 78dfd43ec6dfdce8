package app.response.mapping;

import hg1.l;

import si1.MenuViewHolder;

class ResponseMapper implements l {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    public ResponseMapper() {
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for any argument that is not a MenuViewHolder.
        return CallEventListener.map((MenuViewHolder) p1);
    }
}
