/*
 * Runs the webapp as web.xml joins it in an embedded Jetty and sends it real HTTP requests; the
 * login tests need the schema loaded into MariaDB.
 */
package com.galnenia.user.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts one embedded Jetty for the whole class, serving src/main/webapp under /day9.8, and keeps
 * its base URL in a static field that every test shares. Requests go through open(), which turns
 * off redirect following so a 302 can be checked directly. body() asserts status 200 and reads the
 * reply as UTF-8 text. login() posts a form to /login and returns the resulting page.
 */
public class WebAppTest {
	private static Server server;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 makes Jetty bind any free port, so runs do not clash over a fixed port.
		server = new Server(0);
		server.setHandler(new WebAppContext("src/main/webapp", "/day9.8"));
		server.start();
		// This must follow start(), because the connector has no bound local port before then.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/day9.8/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static HttpURLConnection open(String path) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
		conn.setInstanceFollowRedirects(false);
		return conn;
	}

	private static String body(HttpURLConnection conn) throws IOException {
		assertEquals(200, conn.getResponseCode());
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(chunk)) > 0;) {
				buf.write(chunk, 0, n);
			}
			return buf.toString("UTF-8");
		}
	}

	@Test
	public void demo1RedirectsToDemo2WhichLosesTheAttribute() throws IOException {
		HttpURLConnection demo1 = open("demo1");
		assertEquals(302, demo1.getResponseCode());
		assertEquals(base + "demo2", demo1.getHeaderField("Location"));
		// demo2 is fetched as a separate request, so an attribute set on demo1's request is gone
		// and shows as null.
		assertEquals("TestForwardDemo2返回响应,获得共享数据：null", body(open("demo2")).trim());
	}

	@Test
	public void httpServletDemoPrintsInitAndContextParams() throws IOException {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The servlet prints to System.out in this same JVM, so swapping stdout captures its
		// output. The finally block restores the console even if the request fails.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			body(open("httpServletDemo"));
		} finally {
			System.setOut(console);
		}
		// Carriage returns are stripped so the check also passes where lines end in \r\n.
		assertEquals("servletUser\ncontextValue\n", printed.toString("UTF-8").replace("\r", ""));
	}

	private static String login(String form) throws IOException {
		HttpURLConnection conn = open("login");
		// Writing a body makes HttpURLConnection send the form as a POST.
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return body(conn);
	}

	@Test
	public void loginWithRightPasswordListsEveryUserEscaped() throws IOException {
		String page = login("user=SMITH&pwd=123&inte=read&inte=music");
		assertTrue(page.contains("7369,SMITH<a href='http://localhost:8899/day9.8/delete?id=7369'>"));
		assertTrue(page.contains("7499,ALLEN"));
		// The name's quote and angle brackets must come back as HTML entities, not as raw markup.
		assertTrue(page.contains("7521,O&#39;Neil &lt;b&gt;<a"));
	}

	@Test
	public void failedLoginShowsOnlyTheHeader() throws IOException {
		String header = "<h1><font color='green'>编号，姓名</font></h1>";
		assertEquals(header, login("user=SMITH&pwd=456").trim());
		assertEquals(header, login("user=&pwd=").trim());
	}
}
