package com.mob.tools.invoke;

class DelegatedCall extends Invoker.Call {
	private final Invoker invoker;

	DelegatedCall(Invoker invoker, Object... args) {
		// Call is an inner class of Invoker, so its constructor needs this explicit enclosing
		// instance.
		invoker.super(args);
		this.invoker = invoker;
	}

	/** 
	 * 执行此调用
	 * @param args 参数内容
	 * @return 执行后的返回值
	 */
	String invokeForString(Object[] args) {
		// Throws ClassCastException if execute returns anything other than a String or null.
		return (String) execute(invoker.apply("gneypfce", args));
	}

	/** 
	 * 执行此调用
	 * @param args 参数内容
	 * @return 执行后的返回值
	 */
	@Override
	Object invoke(Object[] args) {
		return invokeForString(args);
	}
}
