/*
 * Interface that reads a locate request's object key, status, exception, forward IOR, ORB,
 * effective policies and thread context. Its setters record one outcome: an exception Any, unknown
 * object, object here, or a forward IOR together with a boolean flag.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public interface ServerLocateRequestData extends org.omg.CORBA.Object
{
    public abstract byte[] object_key();

    public abstract ServerLocateRequestStatus status();

    public abstract Any except();

    public abstract void set_exception(Any any);

    public abstract void set_unknown_object();

    public abstract void set_object_here();

    /**
     * The second argument is a plain boolean passed along with the forward IOR.
     */
    public abstract void set_forward_ior(IOR ior, boolean flag);

    public abstract IOR forward_ior();

    public abstract ORB orb();

    public abstract EffectivePolicySet policies();

    public abstract ThreadContext thread_context();
}
