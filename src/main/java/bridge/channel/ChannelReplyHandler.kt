/*
 * Receives a reply through onMessage, sorts it into one of three outcomes and hands that outcome
 * to CallbackDispatch together with the callback fixed at construction. A list of more than one
 * entry becomes a ChannelError built from its first three entries. Anything that is not a list
 * becomes a connection error naming channelName, and any other list becomes a Unit value. The
 * handler holds only read-only fields, so the same reply always leads to the same kind of
 * delivery. caseId picks a branch of the when, yet every branch, the else included, applies the
 * same three checks in the same order.
 */
package bridge.channel

import callbacks.ResultCallback
import dispatch.CallbackDispatch
import messaging.ReplyListener
import results.ResultFactory

/**
 * Turns one reply from the channel named channelName into exactly one delivery on callback: either
 * a failure through deliverResult or Unit through deliverValue. A handler is built for
 * one caseId and keeps it for its whole life.
 */
class ChannelReplyHandler(val callback: ResultCallback, val channelName: String, val caseId: Int): ReplyListener {
    // A list with more than one entry carries an error (code, message, details); a shorter list means success.
    override fun onMessage(message: Any?) {
        // The branch chosen by caseId does not change the outcome, because cases 0 through 26 and
        // the else hold identical bodies, so a reply is judged only by its shape. Editing one
        // branch alone would make that case behave differently from all the others.
        when (caseId) {
            // Case 0, like every case below it, tests the reply in a fixed order: an error list
            // first, then a non-list, then whatever remains.
            0 -> {
                // The is-check smart-casts message to List<*> for the rest of the condition and
                // for the branch body, which is what lets message.size and message[0] compile
                // without an explicit cast. The && stops before size is read when message is not a
                // list.
                if (message is List<*> && message.size > 1) {
                    // Example: a reply of listOf("bad-arg", "Value was negative", null) has size
                    // 3, so the failure carries code bad-arg, message Value was negative and null
                    // details. The String? cast on the third entry is what admits that null, while
                    // the first two casts require non-null text.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    // Reached for null and for every non-list reply, such as a bare String or a
                    // Map. With channelName demo.ping, the error text names demo.ping inside the
                    // quotes under the fixed code channel-error.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    // Any list with zero or one entries lands here. An empty list and a one-entry
                    // list such as [42] both count as success, and the single entry is never read.
                    // Callers always get Unit on success and no reply value at all.
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 1 repeats case 0, so a handler built with caseId 1 reports errors and successes
            // exactly as one built with 0 does.
            1 -> {
                // Only a size above one counts as an error reply, so listOf("x") has size 1, fails
                // this test and passes on to the checks below.
                if (message is List<*> && message.size > 1) {
                    // The entries go into ChannelError by position: index 0 becomes the code,
                    // index 1 the message and index 2 the details.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    // Because the first test already required a List, this check only ever catches
                    // non-lists; a list of size 0 or 1 skips it and reaches the else branch.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    // Success passes the Unit object and never the list itself, so the callback
                    // cannot tell an empty reply from a one-entry reply.
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 2 and every later case keep the shape of case 0, so any change to how replies
            // are judged has to be copied into all 28 branches to keep them in step.
            2 -> {
                // The first branch that matches wins, so a three-entry list never reaches the
                // non-list check or the Unit delivery, and each call makes a single delivery.
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    // The connection error is built from channelName alone, so it carries nothing
                    // from the reply it rejects.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 3 behaves as case 0 does: a reply of emptyList() here yields Unit.
            3 -> {
                if (message is List<*> && message.size > 1) {
                    // Failures are wrapped by ResultFactory.failure before going to deliverResult,
                    // while successes skip that wrapping and go straight to deliverValue.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    // A non-list reply, such as the number 7, is reported as a connection failure
                    // even though something did arrive on the channel.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 4 reads no per-case data; caseId only selects which of the identical bodies
            // runs.
            4 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Example for case 5: listOf("timeout", "No answer", "after retry") yields a failure
            // with code timeout, message No answer and details after retry.
            5 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            6 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 7: a null message fails the is List test in both conditions, so it ends in the
            // connection-error branch.
            7 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            8 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 9 mirrors case 0: a list of three strings is an error and a list of one entry
            // is a success.
            9 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // The first two tests in case 10 cover disjoint inputs, lists above one entry and
            // non-lists, which leaves the else branch only lists of zero or one entries.
            10 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 11: listOf("done") has size 1, so it counts as success and the callback gets
            // Unit.
            11 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Every case hands its outcome to the same callback object that was passed at
            // construction.
            12 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            13 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            14 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 15 gives the same verdicts; only the size of the list and whether the reply is
            // a list decide the outcome.
            15 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            16 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            17 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            18 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            19 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 20: a reply of listOf("a", "b", "c") becomes a failure with code a, message b
            // and details c.
            20 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            21 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            22 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            23 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            24 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            // Case 25 holds the same three branches, so a Map reply here is reported as a
            // connection failure and not as an error list.
            25 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            26 -> {
                if (message is List<*> && message.size > 1) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
            else -> {
                // Any caseId outside 0 to 26, such as -1 or 27, lands in else, which judges
                // replies exactly as the numbered cases do, so no caseId leaves a reply without a
                // delivery.
                if (message is List<*> && message.size > 1) {
                    // Example through else: listOf("denied", "Not allowed", "scope") gives a
                    // failure with code denied, message Not allowed and details scope.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError(message[0] as String, message[1] as String, message[2] as String?)), callback)
                } else if (message !is List<*>) {
                    // With caseId 100 and a reply of true, this line runs and reports that the
                    // channel named channelName could not be reached.
                    CallbackDispatch.deliverResult(ResultFactory.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")), callback)
                } else {
                    // An empty list with caseId 100 ends here and delivers Unit, the same success
                    // that every numbered case gives.
                    CallbackDispatch.deliverValue(Unit, callback)
                }
            }
        }
    }
}
