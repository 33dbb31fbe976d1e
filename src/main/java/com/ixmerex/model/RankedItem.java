/*
 * Serves both as a ranked entry and as its own Comparator, so any instance can sort a list of
 * them.
 */
package com.ixmerex.model;

import java.util.Comparator;

public final class RankedItem implements Comparator<RankedItem>
{
	public String name = "";
	public int rank = 0;
	public long timestamp = 0;

	public RankedItem()
	{
	}

	public RankedItem(String name, long timestamp)
	{
		this.name = name;
		// Entries built with this constructor start at rank 1, above default-constructed ones at
		// 0.
		this.rank = 1;
		this.timestamp = timestamp;
	}

	// Higher rank first; equal ranks ordered by newer timestamp first
	public final int compare(RankedItem lhs, RankedItem rhs)
	{
		if (lhs.rank == rhs.rank)
		{
			// The long difference is reduced to its sign instead of being cast to int. For
			// example, lhs 5 and rhs 9 give 1, so the newer rhs sorts first.
			return (rhs.timestamp - lhs.timestamp) > 0 ? 1 : (rhs.timestamp - lhs.timestamp) == 0 ? 0 : -1;
		}

		return rhs.rank - lhs.rank;
	}
}
