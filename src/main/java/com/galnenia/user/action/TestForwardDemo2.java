/*
 * Writes an HTML text response showing request attribute "key"; when reached through a redirect
 * the attribute is absent, so the page prints null.
 */
package com.galnenia.user.action;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TestForwardDemo2 extends HttpServlet {
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		System.out.println("TestForwardDemo2");

		Object obj = request.getAttribute("key");

		// The content type and charset must be set before getWriter so the Chinese text is encoded
		// as UTF-8.
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		out.println("TestForwardDemo2返回响应,获得共享数据："+obj);
		out.flush();

	}
}
