package app.response.mapping;

import kotlin.jvm.functions.Function1;

import si1.MenuViewHolder;

class ResponseMapper implements Function1 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    public ResponseMapper() {
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for any argument that is not a MenuViewHolder.
        return CallEventListener.map((MenuViewHolder) p1);
    }
}
