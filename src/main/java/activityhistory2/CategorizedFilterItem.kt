package activityhistory2

// Item without data, shown by CategorizedFilterDelegate
class CategorizedFilterItem
