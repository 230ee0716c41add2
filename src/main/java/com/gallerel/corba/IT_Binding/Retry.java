/*
 * CORBA user exception carrying an Any payload in except, with a message that starts with the
 * Retry repository id.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.UserException;

public final class Retry extends UserException
{
    /**
     * Stays null when the no-argument constructor is used.
     */
    public Any except;

    public Retry()
    {
        super(RetryHelper.id());
    }

    public Retry(String s, Any any)
    {
        // With s = "busy" the message is the id, a single space, then "busy".
        super((new StringBuffer()).append(RetryHelper.id()).append(" ").append(s).toString());
        except = any;
    }

    public Retry(Any any)
    {
        super(RetryHelper.id());
        except = any;
    }
}
