package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;

/**
 * Sink for events that an EventLog forwards after register_stream; unlike EventLog, calls carry
 * the application id and a timestamp.
 */
public interface LogStream extends org.omg.CORBA.Object
{


    /** Report an event with an explicit message identifier and optional parameters 
        for one of the message formats.
		@param application_id Application issuing the event.
		@param subsystem_name Subsystem ID issuing the event.
		@param timestamp Time the event occurred.
		@param priority Event Priority. Normally this is one of the predefined 
			priority values LOG_* but it could also be another value.
		@param message_id Identifier for the selected format of the message.
		@param message_literal Text of the message.
		@param parameters Variable length argument sequence which is used to either replace values
			in a parameterized format or to describe values to be appended to a freeform message.
	*/

	 void report_message (String application_id, String subsystem_name, int timestamp, short priority, int message_id, String message_literal, Any[] parameters);

     /** Report a simple event with no message ID or parameterized message.
        @param application_id Application issuing the event.
        @param subsystem_name Subsystem ID issuing the event.
		@param timestamp Time the event occurred.
        @param priority Event Priority. Normally this is one of the predefined 
            priority values LOG_* but it could also be another value.
        @param event_id An event ID. 
        @param parameters Value associated with the event.
	*/
    void report_event (String application_id, String subsystem_name, int timestamp, short priority, int event_id, Any parameters);
}
