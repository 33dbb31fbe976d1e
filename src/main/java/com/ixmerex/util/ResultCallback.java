package com.ixmerex.util;

/**
 * 在异步执行方法执行完毕之后，
 * 接受得到的返回码接口
 *
 */
public interface ResultCallback 
{
	/**
	 * 在异步方法执行完成之后获取结果代码的回调方法
	 * 
	 * @param code 结果代码
	 */
	public void onResult(int code);
}
