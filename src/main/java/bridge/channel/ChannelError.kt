package bridge.channel

/** An error reported over a channel: a code, a message and optional details. */
class ChannelError(val code: String, override val message: String?, val details: String?) : Throwable(message)
