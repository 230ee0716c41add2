/*
 * Wraps an int code for commit, rollback or forget in one shared static instance each; instances
 * are compared by that code through equals.
 */
package com.gallerel.corba.ots_lite;

class Action
{
    Action(int val)
    {
        value = val;
    }

    public boolean equals(Object obj)
    {
        return (value == ((Action) obj).value);
    }

    int value;

    static int _doCommit = 0;
    static int _doRollback = 1;
    static int _doForget = 2;

    static Action doCommit = new Action(_doCommit);
    static Action doRollback = new Action(_doRollback);
    static Action doForget = new Action(_doForget);
}
