// Part of the backend stand-in (see StubServer): a failed call, answered as {"status":N,"msg":...,"data":{}}.
package stubserver;

public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int status;

    public ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    /** A refused call (status 0) with a readable message. */
    public static ApiException fail(String msg) {
        return new ApiException(0, msg);
    }

    /** Missing or expired token: the app opens its login screen on 101. */
    public static ApiException needLogin() {
        return new ApiException(101, "登录已失效，请重新登录");
    }
}
