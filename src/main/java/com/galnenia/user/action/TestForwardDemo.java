/*
 * Handles a request by logging, setting request attribute "key" to 6, then redirecting the browser
 * to demo2, so that attribute never reaches demo2.
 */
package com.galnenia.user.action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TestForwardDemo extends HttpServlet {
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		System.out.println("访问了TestForwardDemo");
		request.setAttribute("key",6);

		//重定向是新的请求，request中的共享数据不会带到demo2
		response.sendRedirect("demo2");

	}
}
