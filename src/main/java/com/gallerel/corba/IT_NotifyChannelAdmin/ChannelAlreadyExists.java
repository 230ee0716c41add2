/*
 * User exception carrying the name of a channel; every message begins with the repository id from
 * ChannelAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.UserException;

public final class ChannelAlreadyExists
    extends UserException
{

    public ChannelAlreadyExists() {
        super(ChannelAlreadyExistsHelper.id());
    }

    public ChannelAlreadyExists(String $reason, String name) {
        // The message is the id, a space, then the reason, so a reason of "dup" appends " dup" to
        // the id.
        super((new StringBuffer()).append(ChannelAlreadyExistsHelper.id()).append(" ").append($reason).toString());
        this.name = name;
    }

    public ChannelAlreadyExists(String name) {
        super(ChannelAlreadyExistsHelper.id());
        this.name = name;
    }

    public String name;
}
