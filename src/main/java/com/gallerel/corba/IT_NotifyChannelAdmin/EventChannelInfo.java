/*
 * Struct pairing a channel's name and numeric id with its reference; the no-argument constructor
 * leaves name and reference null and id zero.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.portable.IDLEntity;

public final class EventChannelInfo
    implements IDLEntity
{

    public EventChannelInfo() {
    }

    public EventChannelInfo(String name, int id, org.omg.CosNotifyChannelAdmin.EventChannel reference) {
        this.name = name;
        this.id = id;
        this.reference = reference;
    }

    public String name;
    public int id;
    /**
     * Typed as the standard EventChannel, not the extended one from this package.
     */
    public org.omg.CosNotifyChannelAdmin.EventChannel reference;
}
