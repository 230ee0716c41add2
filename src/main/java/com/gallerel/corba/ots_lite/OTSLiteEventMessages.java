package com.gallerel.corba.ots_lite;

class OTSLiteEventMessages
{
  private OTSLiteEventMessages() {}

  // Creating and recreating a transaction.
  //
  // Parameters to messages are:
  //
  // %0 - Transaction id.

  final static String CREATE_TRAN_MSG =
      "Created new transaction with id: %0";
  /**
   * %0 is replaced with the transaction id, the same way as in the create message.
   */
  final static String RECREATE_TRAN_MSG =
      "Recreated a transaction with id: %0";

  // Messages relating to RM heuristics.
  //
  // Parameters to messages are:
  //
  // %0 - Resource.
  // %1 - Transaction id.

  final static String HEURISTIC_COMMIT_MSG =
      "Resource <%0> raised HeuristicCommit for transaction with id: %1";
  /**
   * In these messages %0 is the resource and %1 the transaction id; keep that order when adding a
   * message.
   */
  final static String HEURISTIC_HAZARD_MSG =
      "Resource <%0> raised HeuristicHazard for transaction with id: %1";
  final static String HEURISTIC_MIXED_MSG =
      "Resource <%0> raised HeuristicMixed for transaction with id: %1";
}
