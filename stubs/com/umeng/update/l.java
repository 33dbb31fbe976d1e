// Stands in for the update service's listener: a(0) = a newer version, other values = none.
package com.umeng.update;

public interface l {
	void a(int result);
}
