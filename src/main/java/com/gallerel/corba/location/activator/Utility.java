/*
 * Wraps each string in a CORBA Any created by the given ORB, for use as event log parameters.
 */
package com.gallerel.corba.location.activator;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public class Utility
{
    public static Any[] create_event_parameters( ORB orb, String[] parameters ) 
    {
        Any[] params = null;
        try 
        {
            params = new Any[parameters.length];
            for (int i = 0; i < params.length; i++)
            {
                params[i] = orb.create_any();
                params[i].insert_string(parameters[i]);
            } 
        } 
        catch (Exception e)
        {
            // ignored; whatever was created so far is returned
        }
        // After an exception the partly filled array is returned; a null parameters array fails at
        // the length access before allocation, so null comes back.
        return params;
    }
}
