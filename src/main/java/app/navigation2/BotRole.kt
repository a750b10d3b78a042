package app.navigation2

/** Role of a swarm bot: pushes the cable, lights the way, or probes the duct ahead. */
enum class BotRole { PUSHER, LIGHTER, PROBER }
