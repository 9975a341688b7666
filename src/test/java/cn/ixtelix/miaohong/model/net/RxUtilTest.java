/*
 * A plain JUnit test with no Android runtime for RxUtil.handleError, which turns a throwable into
 * an int code. An HttpException gives its HTTP status, a socket timeout or a refused connection
 * gives 504, a ProtocolException whose message carries 407 gives 407, and another IOException
 * gives 500.
 */
package cn.ixtelix.miaohong.model.net;

import org.junit.Test;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;

public class RxUtilTest {

    /**
     * Builds a Retrofit HttpException around an error response with the given status and an empty
     * text body. The okhttp response builder needs a protocol and a request to build.
     */
    private static HttpException http(int code) {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("status")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build())
                .build();
        return new HttpException(Response.error(ResponseBody.create(MediaType.parse("text/plain"), ""), raw));
    }

    @Test
    public void handleErrorGivesTheStatusOrATimeoutCode() {
        assertEquals(401, RxUtil.handleError(http(401)));
        assertEquals(404, RxUtil.handleError(http(404)));
        assertEquals(504, RxUtil.handleError(new SocketTimeoutException()));
        assertEquals(504, RxUtil.handleError(new ConnectException()));
        // Only the exception's message holds the 407 here, so the code is read from the message
        // text.
        assertEquals(407, RxUtil.handleError(new ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy")));
        assertEquals(500, RxUtil.handleError(new IOException("bad body")));
    }
}
