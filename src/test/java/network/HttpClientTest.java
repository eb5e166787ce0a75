/*
 * Runs HttpClient and HttpRequestTask against a JDK HttpServer on a loopback port. The server
 * queues every request it receives and picks its status from the path. Outcome adapts the upload
 * callback into a future, so each test blocks up to 10 seconds for either the response or the
 * exception. It also records which thread delivered the result. Covered cases are a plain POST,
 * status codes with and without bodies, a refused port, and multipart upload with query
 * parameters.
 */
package network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.smartlook.Uploader;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import httpmodel.Header;
import httpmodel.HttpResponse;
import httpmodel.QueryParam;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpClientTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each entry holds method, URI, request headers and body bytes, in that order, and tests index
     * into it by those positions.
     */
    private final BlockingQueue<Object[]> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    // Answers /<code>: 204 and 404 with no body, any other code with body "ok"
    @Before public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and url() reads it back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(new Object[] {ex.getRequestMethod(), ex.getRequestURI().toString(), ex.getRequestHeaders(), ex.getRequestBody().readAllBytes()});
            String path = ex.getRequestURI().getPath();
            // For example, "/204" answers 204, while "/p" or "/u" answers 200.
            int code = path.matches("/\\d+") ? Integer.parseInt(path.substring(1)) : 200;
            ex.getResponseHeaders().add("X-Reply", "yes");
            boolean empty = code == 204 || code == 404;
            // A length of -1 tells HttpServer there is no body, and 2 is the byte length of "ok".
            ex.sendResponseHeaders(code, empty ? -1 : 2);
            if (!empty) ex.getResponseBody().write("ok".getBytes(UTF_8));
            ex.close();
        });
        server.start();
    }

    @After public void stopServer() {
        server.stop(0);
    }

    /**
     * Failure completes the future with the exception itself and success with the response, so
     * await returns either one and tests tell them apart by type.
     */
    static class Outcome extends CompletableFuture<Object> implements Uploader.UploadCallback {
        /**
         * volatile, because the client's thread writes this field and the test thread reads it.
         */
        volatile String thread;

        @Override public void onFailed(Exception e) {
            thread = Thread.currentThread().getName();
            complete(e);
        }

        @Override public void onSuccess(HttpResponse response) {
            thread = Thread.currentThread().getName();
            complete(response);
        }

        Object await() throws Exception {
            return get(10, TimeUnit.SECONDS);
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Object post(String url, Outcome outcome) throws Exception {
        // "hello world!" is 12 bytes, which is the Content-Length the first test expects.
        new HttpClient().post(url, List.of(new Header("Content-Type", "text/plain")), "hello world!", outcome);
        return outcome.await();
    }

    @Test public void postSendsPayloadAndHandsBackResponse() throws Exception {
        Outcome outcome = new Outcome();
        HttpResponse response = (HttpResponse) post(url("/p"), outcome);
        Object[] request = requests.take();
        Headers headers = (Headers) request[2];
        assertEquals("POST", request[0]);
        assertEquals("12", headers.getFirst("Content-Length"));
        assertEquals("text/plain", headers.getFirst("Content-Type"));
        assertEquals("hello world!", new String((byte[]) request[3], UTF_8));
        assertEquals(200, response.getCode());
        assertEquals("ok", new String(response.getBody(), UTF_8));
        boolean reply = false;
        for (Header header : response.getHeaders()) {
            assertNotNull(header.getName());
            reply |= header.getName().equalsIgnoreCase("X-Reply") && header.getValue().equals("yes");
        }
        assertTrue(reply);
        // The callback runs on the client's own thread, named HttpClient_1, not on the test
        // thread.
        assertEquals("HttpClient_1", outcome.thread);
    }

    @Test public void statusCodesAndRefusedPort() throws Exception {
        HttpResponse noContent = (HttpResponse) post(url("/204"), new Outcome());
        assertEquals(204, noContent.getCode());
        // A 204 gives an empty body array, not null.
        assertEquals(0, noContent.getBody().length);
        // An error status is still a response
        HttpResponse error = (HttpResponse) post(url("/500"), new Outcome());
        assertEquals(500, error.getCode());
        // A 500 status still has its body read.
        assertEquals("ok", new String(error.getBody(), UTF_8));
        HttpResponse emptyError = (HttpResponse) post(url("/404"), new Outcome());
        assertEquals(404, emptyError.getCode());
        assertEquals(0, emptyError.getBody().length);
        int port;
        // Binding a ServerSocket to port 0 and closing it at once yields a port nothing listens
        // on. The post then ends in onFailed with a ConnectException.
        try (ServerSocket socket = new ServerSocket(0, 1, server.getAddress().getAddress())) {
            port = socket.getLocalPort();
        }
        assertTrue(post("http://127.0.0.1:" + port + "/p", new Outcome()) instanceof ConnectException);
    }

    @Test public void multipartUploadsOneFile() throws Exception {
        File file = tmp.newFile("x.bin");
        Files.writeString(file.toPath(), "FILEDATA");
        Outcome outcome = new Outcome();
        ArrayList<Header> extra = new ArrayList<>(List.of(new Header("X-Extra", "1")));
        // The "file" header names the file to upload. The query pair "a b"="c&d" is form-encoded
        // as a+b=c%26d.
        new HttpRequestTask(List.of(new Header("file", file.getPath())), outcome, extra, new HttpClient(), url("/u"), List.of(new QueryParam("a b", "c&d"))).invoke();
        assertEquals(200, ((HttpResponse) outcome.await()).getCode());
        Object[] request = requests.take();
        Headers headers = (Headers) request[2];
        byte[] body = (byte[]) request[3];
        assertEquals("/u?a+b=c%26d", request[1]);
        String type = headers.getFirst("Content-Type");
        assertTrue(type, type.startsWith("multipart/form-data; boundary="));
        // The boundary is read back from Content-Type, so the expected body can be built with it.
        String boundary = type.substring(type.indexOf('=') + 1);
        assertEquals(String.valueOf(body.length), headers.getFirst("Content-Length"));
        assertEquals("1", headers.getFirst("X-Extra"));
        // The body is one part named "file", with the file name taken from the path, octet-stream
        // content, the bytes, and then the closing boundary.
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"x.bin\"\r\n"
            + "Content-Type: application/octet-stream\r\n\r\nFILEDATA\r\n--" + boundary + "--\r\n", new String(body, UTF_8));
    }

    @Test public void multipartWithMissingFileSendsNothing() throws Exception {
        Outcome outcome = new Outcome();
        String missing = new File(tmp.getRoot(), "none.bin").getPath();
        new HttpRequestTask(List.of(new Header("file", missing)), outcome, new ArrayList<>(), new HttpClient(), url("/u"), List.of()).invoke();
        // For a missing file, the callback receives FileNotFoundException and the server sees no
        // request at all.
        assertTrue(outcome.await() instanceof FileNotFoundException);
        assertTrue(requests.isEmpty());
    }
}
