package app.home

/** Posted when the home screen is shown and free for prompts (the splash has closed). */
class HomeReadyEvent
