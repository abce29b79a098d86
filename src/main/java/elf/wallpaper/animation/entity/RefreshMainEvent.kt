package elf.wallpaper.animation.entity

/** 修改数据，刷新首页数据 **/
class RefreshMainEvent
