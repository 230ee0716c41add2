package com.gallerel.corba.IT_NotifyChannelAdmin;

/**
 * Client stub for EventChannel: the standard channel operations come from the
 * CosNotifyChannelAdmin stub; ping goes through a Pingable stub on the same delegate.
 */
public class _EventChannelStub extends org.omg.CosNotifyChannelAdmin._EventChannelStub
        implements EventChannel
{
    public static final String[] _interfaces = {
        EventChannelHelper.id(),
        org.omg.CosNotifyChannelAdmin.EventChannelHelper.id(),
        PingableHelper.id()
    };

    public String[] _ids()
    {
        return _interfaces;
    }

    public void ping()
    {
        // ping is not part of the CosNotifyChannelAdmin stub, so a Pingable stub is given this
        // stub's delegate and the call goes out through it.
        _PingableStub pingable = new _PingableStub();
        pingable._set_delegate(_get_delegate());
        pingable.ping();
    }
}
