/*
 * Data record pairing an event type with a new and an old compound name and their Any values;
 * fields are public, and the no-argument constructor leaves them null.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.IDLEntity;

public final class VariableEvent
	implements IDLEntity
{
    public EventType type;
    public java.lang.String[] new_name;
    public Any new_value;
    public java.lang.String[] old_name;
    public Any old_value;

    public VariableEvent()
    {
    }

    public VariableEvent(EventType type, java.lang.String new_name[], Any new_value, java.lang.String old_name[], Any old_value)
    {
        this.type=type;
        this.new_name=new_name;
        this.new_value=new_value;
        this.old_name=old_name;
        this.old_value=old_value;
    }
}
