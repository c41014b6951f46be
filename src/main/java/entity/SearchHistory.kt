package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A searched keyword; searching it again moves it to the top. */
@Entity
data class SearchHistory(@PrimaryKey val keyword: String, val time: Long)
