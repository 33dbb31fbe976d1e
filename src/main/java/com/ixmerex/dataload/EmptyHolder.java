/*
 * Declares a final class with nothing in it except an empty public constructor.
 */
package com.ixmerex.dataload;

public final class EmptyHolder
{
	public EmptyHolder()
	{
	}
}
