package elf.wallpaper.animation.entity

/** 修改数据，刷新作品 **/
class RefreshWorkEvent
