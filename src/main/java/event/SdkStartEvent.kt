package event

/** The drama SDK has reported its start (posted sticky by DjxStartListener). */
class SdkStartEvent
