package event

/** Posted on EventBus to have the ring lists load again. */
class RefreshEvent
