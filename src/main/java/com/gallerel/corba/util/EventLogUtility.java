/*
 * Wraps each string in its own ORB-created Any, keeping input order, for use as event parameters.
 */
package com.gallerel.corba.util;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public class EventLogUtility {
    public static Any[] create_event_parameters(ORB orb, String[] strings) {
        Any[] parameters = null;

        try {
            parameters = new Any[strings.length];

            for (int i = 0; i < parameters.length; i++) {
                parameters[i] = orb.create_any();

                parameters[i].insert_string(strings[i]);
            }
        } catch (Exception ex) { }

        // A null array returns null; a failure partway returns the array with the later slots
        // still null.
        return parameters;
    }
}
