package app.user

/** The selected avatar's store, under the name the avatars view model takes it by. */
typealias SelectedAvatarsRepository = AvatarRepository
