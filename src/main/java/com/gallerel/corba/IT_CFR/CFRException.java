/*
 * User exception carrying an ErrorType in reason; its message starts with the repository id, and
 * the two-argument form appends a space and the given text.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.UserException;

/**
 * Generated from IDL exception &quot;CFRException&quot;
 */

public final class CFRException
	extends UserException
{
	public CFRException () {
		super(CFRExceptionHelper.id());
	}
	public CFRException (final ErrorType initial) {
		super(CFRExceptionHelper.id());
		reason=initial;
	}
	public CFRException (final String reason,
	                     final ErrorType detail)
	{
		super(CFRExceptionHelper.id() + " " + reason);
		this.reason=detail;
	}
	public ErrorType reason;

}
