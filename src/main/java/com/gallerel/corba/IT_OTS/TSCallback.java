/*
 * Object interface whose operations take a ThreadContext to create, suspend, resume, commit or
 * roll back transactions, or to get their Control, Status and name. Four more hooks take a
 * ClientRequest or ServerRequestData plus a short as requests and replies are sent and received.
 * Parameters are named d1 and d2 only, so their meaning rests on each operation's types.
 */
package com.gallerel.corba.IT_OTS;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ThreadContext;

public interface TSCallback extends org.omg.CORBA.Object {
    public void rollback_transaction(ThreadContext d1) throws org.omg.CosTransactions.NoTransaction;
    public void create_transaction(ThreadContext d1,int d2) throws org.omg.CosTransactions.SubtransactionsUnavailable;
    /**
     * None of the four request and reply hooks declares a checked exception.
     */
    public void sending_request(ClientRequest d1,short d2);
    public void received_reply(ClientRequest d1,short d2);
    public void commit_on_completion_of_next_call(ThreadContext d1) throws org.omg.CosTransactions.NoTransaction;
    public org.omg.CosTransactions.Status get_transaction_status(ThreadContext d1);
    public void sending_reply(ServerRequestData d1,short d2);
    public org.omg.CosTransactions.Control suspend_transaction(ThreadContext d1);
    public org.omg.CosTransactions.Control get_control(ThreadContext d1);
    public void rollback_only(ThreadContext d1) throws org.omg.CosTransactions.NoTransaction;
    /**
     * Of all the operations, only commit_transaction may raise HeuristicMixed or HeuristicHazard,
     * besides NoTransaction.
     */
    public void commit_transaction(ThreadContext d1,boolean d2) throws org.omg.CosTransactions.NoTransaction,org.omg.CosTransactions.HeuristicMixed,org.omg.CosTransactions.HeuristicHazard;
    public void received_request(ServerRequestData d1,short d2);
    public void resume_transaction(ThreadContext d1,org.omg.CosTransactions.Control d2) throws org.omg.CosTransactions.InvalidControl;
    public String get_transaction_name(ThreadContext d1);
}
