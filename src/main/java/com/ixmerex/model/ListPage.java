/*
 * Pairs a list of items with a page number that starts at 1.
 */
package com.ixmerex.model;

import java.util.List;

public final class ListPage
{
	public List items = null;
	public int page = 1;
}
