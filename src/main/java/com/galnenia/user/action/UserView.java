/*
 * Renders users as HTML from request attributes "flag" and "users", the names UserLogin sets. When
 * flag is true each user gets its number, escaped name, and delete and update links keyed by
 * empno; otherwise only the header line appears.
 */
package com.galnenia.user.action;

import com.galnenia.user.entity.User;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserView extends HttpServlet {
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		//1.设置响应报文头，告诉浏览器内容类型和编码
		response.setContentType("text/html;charset=utf-8");
		//2.获取字符流
		PrintWriter out = response.getWriter();
		// A missing attribute gives null, which the flag check below treats as a failed login.
		Boolean flag = (Boolean)request.getAttribute("flag");
		List users = (List)request.getAttribute("users");



		//3.返回数据
		if (flag != null && flag){
			out.println("<h1><font color='green'>"+"编号，姓名"+"</font></h1>");
			for (Object obj : users) {
				User user = (User) obj;
				out.println("<h1><font color='green'>"+user.getEmpno()+","+
						escapeHtml(user.getEname()) + "<a href='http://localhost:8899/day9.8/delete?id="+user.getEmpno()+"'>删除</a>"
						+"<a href='http://localhost:8899/day9.8/queryUser?id="+user.getEmpno()+"'>***更新</a>"+"</font></h1>");
			}

		}else {
			out.println("<h1><font color='green'>"+"编号，姓名"+"</font></h1>");
		}
	}

	//转义HTML特殊字符，防止数据中的内容被当作页面代码执行
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		// & is replaced first so the & in entities added later is not escaped twice; for example
		// "<b>" becomes "&lt;b&gt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
}
