package com.gallerel.corba.iiop;

/**
 *
 * Implemented by the IIOP 1.0 and 1.1 profile iterators.
 *
 **/

public interface IIOPProfileIterator
{
    /**
     * Provides the profile data required for the next connection
     * attempt.
     *
     **/

    ConnectAttemptData get_data_for_connect_attempt();
}
