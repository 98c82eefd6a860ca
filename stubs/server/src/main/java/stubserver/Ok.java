// Part of the backend stand-in (see StubServer): a success whose msg the app shows (e.g. as a toast).
package stubserver;

public final class Ok {
    public final String msg;
    public final Object data;

    private Ok(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    /** {"status":200,"msg":msg,"data":data} (null data means {}). */
    public static Ok msg(String msg, Object data) {
        return new Ok(msg, data);
    }
}
