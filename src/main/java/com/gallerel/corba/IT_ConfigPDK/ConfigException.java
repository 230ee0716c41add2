/*
 * Declares a CORBA user exception that carries an ErrorType reason. Each constructor uses the
 * repository id as the message, and the two-argument form appends a space and the extra text.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.UserException;

public final class ConfigException extends UserException
{
    public ErrorType reason;

    public ConfigException()
    {
        super(ConfigExceptionHelper.id());
    }

    public ConfigException(ErrorType _reason)
    {
        super(ConfigExceptionHelper.id());
        reason = _reason;
    }

    public ConfigException(java.lang.String string0, ErrorType reason0)
    {
        super(ConfigExceptionHelper.id()+" "+string0);
        reason = reason0;
    }

} // class ConfigException
