/*
 * Declares the factory's operations: create a group under a given id with one of three selection
 * policies, look a group up by id, and list the group ids kept for each policy.
 */
package com.gallerel.corba.IT_LoadBalancing;

public interface ObjectGroupFactoryOperations
{
    ObjectGroup create_round_robin (final String theGroupId) throws DuplicateGroup;
    ObjectGroup create_random (final String theGroupId) throws DuplicateGroup;
    ObjectGroup create_active (final String theGroupId) throws DuplicateGroup;
    ObjectGroup find_group (final String theGroupId) throws NoSuchGroup;
    String [] rr_groups ();
    String [] random_groups ();
    String [] active_groups ();
} // interface ObjectGroupFactoryOperations
