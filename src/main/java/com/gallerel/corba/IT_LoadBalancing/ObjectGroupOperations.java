/*
 * Lists the operations on a group of member objects: get or change the selection policy, add,
 * remove, list and look up members by id, pick one member, track load and timeout per member, and
 * destroy the group. The two update operations take an array of member ids with one value.
 */
package com.gallerel.corba.IT_LoadBalancing;

public interface ObjectGroupOperations
{
    SelectionMethod selection_method ();
    void selection_method (final SelectionMethod arg);
    void add_member (final Member theMember) throws DuplicateMember;
    void remove_member (final String theMemberId) throws NoSuchMember;
    org.omg.CORBA.Object get_member (final String theMemberId) throws NoSuchMember;
    String  [] members ();
    org.omg.CORBA.Object pick ();
    String id ();
    void update_member_load (final String [] theMemberId, final double theMemberLoad) throws NoSuchMember;
    double get_member_load (final String theMemberId) throws NoSuchMember;
    void set_member_timeout (final String [] theMemberId, final int theMemberTimeout) throws NoSuchMember;
    int get_member_timeout (final String theMemberId) throws NoSuchMember;
    void destroy ();
} // interface ObjectGroupOperations
