/*
 * Adapts CylaNixNumberFormatter.formatOrdinal to the NumberFormatter interface, returning its
 * result unchanged.
 */
package com.cylanix.android;

import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.NumberFormatter;

public class OrdinalFormatter
    implements NumberFormatter
{
	@Override
	public String format(int number)
	{
		return CylaNixNumberFormatter.formatOrdinal(number);
	}
}
