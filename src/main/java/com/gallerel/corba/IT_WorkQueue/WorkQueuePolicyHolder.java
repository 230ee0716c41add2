/*
 * Wraps one WorkQueuePolicy in a mutable public field so it can be passed as an out or inout
 * argument, with reading, writing and the TypeCode delegated to WorkQueuePolicyHelper.
 */
package com.gallerel.corba.IT_WorkQueue;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class WorkQueuePolicyHolder implements Streamable
{
    public WorkQueuePolicy value;
    public WorkQueuePolicyHolder ()
    {
    }
    public WorkQueuePolicyHolder (WorkQueuePolicy s)
    {
        value = s;
    }
    public void _read (InputStream i)
    {
        value = WorkQueuePolicyHelper.read (i);
    }
    public TypeCode _type ()
    {
        return WorkQueuePolicyHelper.type ();
    }
    public void _write (OutputStream o)
    {
        WorkQueuePolicyHelper.write (o, value);
    }
}
