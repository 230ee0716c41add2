/*
 * Member-less user exception tagged with the repository id from TargetNotFoundHelper.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.UserException;

public final class TargetNotFound extends UserException
{
    public TargetNotFound()
    {
        super(TargetNotFoundHelper.id());
    }
}
