/*
 * Prints two configuration values on every request: this servlet's own init parameter "user" and
 * the application-wide context parameter "xxx".
 */
package com.galnenia.user.action;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能描述：<br/>
 * 1.通过ServletConfig获取init-param配置参数
 * <br/>
 * 2.通过ServletContext获取context-param上下文参数，在当前App中都可以使用
 */
public class TestHttpServletDemo extends HttpServlet {
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		//1.获取ServletConfig，再从里面获取配置参数
		ServletConfig config = this.getServletConfig();
		// Returns null if this servlet's configuration declares no "user" parameter.
		String user = config.getInitParameter("user");
		System.out.println(user);

//		2.context-param上下文参数
		ServletContext sc = request.getSession().getServletContext();
		// getSession() above creates a session when none exists, only to reach the context shared
		// by the whole app; an undeclared "xxx" prints null.
		String xxx = sc.getInitParameter("xxx");
		System.out.println(xxx);

	}
}
