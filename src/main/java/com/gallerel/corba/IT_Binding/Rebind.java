/*
 * CORBA user exception that carries an Any payload in except. Its message always starts with the
 * Rebind repository id.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.UserException;

public final class Rebind extends UserException
{
    /**
     * Left null by the no-argument constructor.
     */
    public Any except;

    public Rebind()
    {
        super(RebindHelper.id());
    }

    public Rebind(String s, Any any)
    {
        // With s = "x" the message is the id, one space, then "x".
        super((new StringBuffer()).append(RebindHelper.id()).append(" ").append(s).toString());
        except = any;
    }

    public Rebind(Any any)
    {
        super(RebindHelper.id());
        except = any;
    }
}
