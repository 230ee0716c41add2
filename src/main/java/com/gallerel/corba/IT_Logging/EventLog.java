package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;

/** The <code>EventLog</code> interface allows an application to 
    report events and to set the filter levels that control which
    events are reported.
*/
public interface EventLog extends org.omg.CORBA.Object
{


    /** Report a simple event.
        This is a simple event with no message ID or parameterized message. The lack 
       of a parameterized message is used to indicate that the textual representation 
       of this event is simply based on the value of the eventId.
        @param subsystem_name Subsystem ID issuing the event.
        @param eventId An event ID. 
        @param priority Event Priority. Normally this is one of the predefined 
            priority values LOG_* but it could also be another value.
        @param parameters Value associated with the event.
    */
    void report_event (String subsystem_name, int eventId, short priority, Any parameters);

    /** Report an event with an explicit message identifier and optional parameters 
        for one of the message formats.
        @param subsystem_name Subsystem ID issuing the event.
        @param eventId An event ID. 
        @param priority Event Priority. Normally this is one of the predefined 
            priority values LOG_* but it could also be another value.
        @param message_id Identifier for the selected format of the message. 
        @param parameters Variable length argument sequence which is used to either replace values
            in a parameterized format or to describe values to be appended to a freeform message.
    */
    void report_message (String subsystem_name, int eventId, short priority, String message_id, Any[] parameters);

    /** Associate the specified LogStream with this EventLog. */
    void register_stream (LogStream stream);

    /** Set the filter level for the specified subsystem. */
    void set_filter (String subsystem_name, short priority);

    /** Expand the filter level for the specified subsystem so that it
        includes the specified priority.
    */
    void expand_filter (String subsystem_name, short priority);

    /** Reset the filter level for the specified subsystem. */
    void clear_filter (String subsystem_name);

    /** Return the current filter value for the specified subsystem. */
    short get_filter (String subsystem_name);

    /** Invoked by an application to register a filter observer
        against a specific subsystem or default all subsystems.
        @param subsystem_name Subsystem ID or * for all subsystems.
        @param filter_observer Observer to be notified of filter changes.
        @return FilterObserverRegistration interface which may be used 
            to unregister the FilterObserver.
    */
    FilterObserverRegistration register_filter_observer (String subsystem_name, FilterObserver filter_observer);
    
    /** Shut down the server side of this EventLog. */
    void shutdown_server ();

    /** Shut down this EventLog from the client side. */
    void shutdown_client ();

    /** Blocks the calling thread of execution until the server has shutdown. */
    void shutdown_complete ();
}
