/*
 * Builds an in-game command reference screen made of two lists: one of category names and one of
 * the commands in the chosen category. The constructor inflates the layout, attaches one adapter
 * to each list, loads the fixed category names and shows the general commands first. Selecting a
 * category passes its position to a callback that swaps the command list by that index, so the
 * order of the categories list and the branches of that callback must stay in step. The command
 * tables live in the companion object and are shared by every instance. The back button only
 * forwards to onBackClick, which the owner sets, and nothing appears on screen until the owner
 * attaches getRootView().
 */
package controls.editor

import android.app.Activity
import android.view.View
import app.anim.ClickHelper
import app.resources.ResourceIds
import app.settings.CommandInfo
import app.settings.CommandsCategory
import app.ui.menu.CategoriesAdapter
import app.ui.menu.CommandsAdapter
import com.jalvolin.game.databinding.CommandsMenuLayoutBinding

/**
 * Keeps no reference to the activity after construction; the activity is used only to reach its
 * layout inflater while the binding is created.
 */
class CommandsMenu(
    activity: Activity
) {
    /**
     * Inflated with a null parent, so the root is not attached to any container, and layout
     * parameters declared on the root in XML are not applied until a caller adds getRootView() to
     * a parent. bind then resolves the child views by their ids.
     */
    private val binding: CommandsMenuLayoutBinding = CommandsMenuLayoutBinding.bind(
        activity.layoutInflater.inflate(ResourceIds.Layout.commands_menu_layout, null)
    )

    /**
     * Created once per menu and reused: each category change replaces its data through setCommands
     * instead of building a new adapter.
     */
    private val commandsAdapter = CommandsAdapter()
    /**
     * Receives the category list once in init; its onCategoryClick callback is the only place that
     * changes what commandsAdapter shows.
     */
    private val categoryAdapter = CategoriesAdapter()

    /**
     * Read at the moment of each tap, not at construction, so the owner may assign or replace it
     * after creating the menu. While it is null, a back tap does nothing.
     */
    var onBackClick: (() -> Unit)? = null

    /**
     * Returns the same inflated view on every call. The menu has no visible effect until a caller
     * places this view in a container.
     */
    fun getRootView(): View = binding.root

    /**
     * Static tables shared by all instances, built once as read-only Lists. Each CommandInfo pairs
     * a command string with a description string. In categories, only the first entry passes true
     * as a second argument. The declaration order of the command lists does not match the category
     * order (leaderCommands is declared after newsCommands but belongs to position 9), so the when
     * in init, not this order, ties each category to its list.
     */
    companion object {
        // Категории команд
        private val categories: List<CommandsCategory> = listOf(
            CommandsCategory("Общие команды", true),
            CommandsCategory("Общение"),
            CommandsCategory("Имущество"),
            CommandsCategory("Семья"),
            CommandsCategory("По работе"),
            CommandsCategory("Преступные группировки"),
            CommandsCategory("Мэрия"),
            CommandsCategory("Центральная больница"),
            CommandsCategory("Правоохранительные органы"),
            CommandsCategory("Лидеры и заместители"),
            CommandsCategory("СМИ"),
            CommandsCategory("Прочее")
        )

        // Общие команды
        private val generalCommands = listOf(
            CommandInfo("/healme", "- Воспользоваться аптечкой"),
            CommandInfo("/gomp", "- Телепортация на мероприятие от администрации"),
            CommandInfo("/menu", "- Открыть меню игрока"),
            CommandInfo("/time", "- Узнать точное время"),
            CommandInfo("/donate", "- Открыть донат-меню"),
            CommandInfo("/ad", "- Подать объявление"),
            CommandInfo("/leaders", "- Посмотреть список лидеров/замов в сети"),
            CommandInfo("/gps", "- Навигатор"),
            CommandInfo("/referals", "- Посмотреть список рефералов"),
            CommandInfo("/viphelp", "- Посмотреть ВИП команды"),
            CommandInfo("/myskill", "- Посмотреть уровень владения оружием"),
            CommandInfo("/rep", "- Обратиться к администрации"),
            CommandInfo("/bank", "- Открыль панель банка"),
            CommandInfo("/mask", "- Надеть маску"),
            CommandInfo("/medcard", "- Показать медицинскую карту"),
            CommandInfo("/atm", "- Открыть банковское меню"),
            CommandInfo("/dice", "- Предложить игру в кости"),
            CommandInfo("/showpass", "- Показать паспорт"),
            CommandInfo("/healme", "- Использовать аптечку"),
            CommandInfo("/licenses", "- Показать пакет лицензий"),
            CommandInfo("/eject", "- Выкинуть игрока из автомобиля"),
            CommandInfo("/pay", "- Передать деньги игроку"),
            CommandInfo("/directory", "- Игровой справочник"),
            CommandInfo("/dgun", "- Выбросить оружие "),
            CommandInfo("/pgun", "- Поднять оружие")
        )

        // Общение
        private val chatCommands = listOf(
            CommandInfo("/hi", "- Поздороваться с игроком"),
            CommandInfo("/s", "- Крикнуть"),
            CommandInfo("/w", "- Разговаривать шепетом"),
            CommandInfo("/call", "- Позвонить игроку"),
            CommandInfo("/me", "- Отыгровка действий персонажа от первого лица"),
            CommandInfo("/do", "- Отыгровка действий персонажа от третьего лица"),
            CommandInfo("/todo", "- Служит для того, чтобы описать действие, которое происходит во время разговора"),
            CommandInfo("/try", "- Описание действий персонажа с вероятностью успеха в 50%")
        )

        // Имущество
        private val estateCommands = listOf(
            CommandInfo("/change", "- Поиска дома/бизнеса по GPS"),
            CommandInfo("/buybiz", "- Приобрести бизнес"),
            CommandInfo("/sellbiz", "- Продать бизнес государству"),
            CommandInfo("/sellbiz [ID]", "- Продать бизнес игроку"),
            CommandInfo("/sellhouse", "- Продать дом государству"),
            CommandInfo("/sellhouse [ID]", "- Продать дом игроку"),
            CommandInfo("/home", "- Управление своим домом"),
            CommandInfo("/amenu", "- Управление своей квартирой"),
            CommandInfo("/offalend", "- Выписаться из дома или квартиры"),
            CommandInfo("/business", "- Меню управлением бизнеса")
        )

        // Семья
        private val familyCommands = listOf(
            CommandInfo("/fam", "- Сообщение в семейный чат"),
            CommandInfo("/faminvite", "- Пригласить игрока в семью"),
            CommandInfo("/famuninvite", "- Выгнать игрока из семьи"),
            CommandInfo("/family", "- Меню управления семьей"),
            CommandInfo("/flock", "- Открыть/закрыть семейный т/с")
        )

        // По работе
        private val jobCommands = listOf(
            CommandInfo("/rob", "- Ограбить игрока [Вор]"),
            CommandInfo("/refill", "- Заправить транспорт игроку [Механик]"),
            CommandInfo("/trailer", "- Прицепить транспорт [Механик]"),
            CommandInfo("/hotdog", "- Продать хот-дог игроку [Продавец]"),
            CommandInfo("/plist", "- Список доступных заказов [Развозчик продуктов]"),
            CommandInfo("/load", "- Загрузить продукты или топливо [Развочик продуктов]"),
            CommandInfo("/fgstyle", "- Начать сеанс работы [Тренер]"),
            CommandInfo("/bankup", "- положить деньги в банкомат [Инкассатор]"),
            CommandInfo("/breakcar", "- Взломать замок транспорта [Автоугонщик]"),
            CommandInfo("/dropcar", "- Продать транспорт [Автоугонщик]"),
            CommandInfo("/fight", "- Вызвать на ринг [Боксер]")
        )

        // Преступные группировки
        private val factionCommands = listOf(
            CommandInfo("/f", "- Рация группировки"),
            CommandInfo("/tie", "- Связать веревкой игрока в автомобиле"),
            CommandInfo("/untie", "- Развязать игрока в автомобиле"),
            CommandInfo("/takephone", "- Забрать телефон у игрока"),
            CommandInfo("/bizlist", "- Список подконтрольных бизнесов"),
            CommandInfo("/bizwar", "- Начать войну за бизнес"),
            CommandInfo("/mafiawithdraw", "- Снять деньги с баланса мафии"),
            CommandInfo("/mafiabankput", "- Положить деньги на баланс мафии"),
            CommandInfo("/warehouse", "- Список материалов фракции"),
            CommandInfo("/menu", "- Открыть портативный компьютер"),
            CommandInfo("/members", "- Узнать список сотрудников в сети"),
            CommandInfo("/hmask", "- Надеть маскировку"),
            CommandInfo("/klyap", "- Сунуть кляп игроку в рот"),
            CommandInfo("/klyapoff", "- Вынуть кляп из рта"),
            CommandInfo("/cput", "- Затолкать игрока в автомобиль")
        )

        // Мэрия
        private val governmentCommands = listOf(
            CommandInfo("/r", "- Рация организации"),
            CommandInfo("/free", "- Выпустить игрока из тюрьмы"),
            CommandInfo("/d", "- Рация департамента области"),
            CommandInfo("/gov", "- Государственная волна новостей"),
            CommandInfo("/nalog", "- Изменить налог области"),
            CommandInfo("/takekazna", "- Взять деньги из казны"),
            CommandInfo("/mxpell", "- Выгнать игрока из здания")
        )

        // Центральная больница
        private val medicalCommands = listOf(
            CommandInfo("/sethpprice", "- Установить цену за лечение"),
            CommandInfo("/heal", "- Вылечить игрока"),
            CommandInfo("/lomka", "- Спасти игрока от ломки"),
            CommandInfo("/healaddict", "- Вылечить игрока от наркозависимости"),
            CommandInfo("/members", "- Список сотрудников в сети"),
            CommandInfo("/gov", "- Государственная волна новостей"),
            CommandInfo("/r", "- Рация организации"),
            CommandInfo("/d", "- Рация департамента области"),
            CommandInfo("/mdpell", "- Выгнать игрока из здания"),
            CommandInfo("/givemedcard", "- Выдать медицинскую карту")
        )

        // Правоохранительные органы
        private val policeCommands = listOf(
            CommandInfo("/r", "- Рация организации"),
            CommandInfo("/d", "- Рация департамента области"),
            CommandInfo("/m", "- Служебный мегафон в т/с"),
            CommandInfo("/su", "- Подать игрока в розыск"),
            CommandInfo("/arrest", "- Арестовать игрока"),
            CommandInfo("/wanted", "- Список разыскиваемых игроков"),
            CommandInfo("/cuff", "- Одеть наручники на игрока"),
            CommandInfo("/uncuff", "- Снять наручники с игрока"),
            CommandInfo("/shield", "- Взять щит"),
            CommandInfo("/members", "- Список сотрудников в сети"),
            CommandInfo("/frisk", "- Провести обыск игрока"),
            CommandInfo("/take", "- Изымать у игрока запрещенные предметы"),
            CommandInfo("/warehouse", "- Список материалов организации"),
            CommandInfo("/ticket", "- Выписать штраф игроку"),
            CommandInfo("/givecopkeys", "- Передать игроку ключи от тюрьмы"),
            CommandInfo("/cput", "- Затолкать игрока в автомобиль"),
            CommandInfo("/ceject", "- Выкинуть игрока из автомобиля"),
            CommandInfo("/drag", "- Взять игрока под конвой"),
            CommandInfo("/m_base", "- Бортовой компьютер"),
            CommandInfo("/bizlock", "- Открыть или закрыть бизнес"),
            CommandInfo("/takekazna", "- Взять деньги из казны"),
            CommandInfo("/rb", "- Установить пост"),
            CommandInfo("/rbinfo", "- Информация об установленных постах"),
            CommandInfo("/removerb", "- Удалить установленный пост"),
            CommandInfo("/removerball", "- Удалить все установленные посты"),
            CommandInfo("/spy", "- Выдать маскировку организации"),
            CommandInfo("/follow", "- Вести за собой игрока")
        )

        // СМИ
        private val newsCommands = listOf(
            CommandInfo("/news", "- Новостной чат"),
            CommandInfo("/live", "- Пригласить игрока на эфир"),
            CommandInfo("/f", "- Рация организации"),
            CommandInfo("/newsbank", "- Баланс банка организации"),
            CommandInfo("/newswithdraw", "- Снять деньги с банка организации"),
            CommandInfo("/mxpell", "- Выгнать игрока из здания"),
            CommandInfo("/okey", "- Принять звонок в студию"),
            CommandInfo("/off", "- Отклонить звонок в студию")
        )

        // Лидеры и заместители
        private val leaderCommands = listOf(
            CommandInfo("/gov", "- Государственная волна новостей"),
            CommandInfo("/lpanel", "- Панель лидера организации"),
            CommandInfo("/invite", "- Принять игрока в организацию"),
            CommandInfo("/uninvite", "- Уволить игрока из организации"),
            CommandInfo("/changeskin", "- Изменить скин игрока в организации"),
            CommandInfo("/fvig", "- Выдать выговор игроку"),
            CommandInfo("/funvig", "- Снять выговор игроку"),
            CommandInfo("/rang", "- Повысить или понизить игрока"),
            CommandInfo("/givemedcard", "- Выдать медицинскую карту"),
            CommandInfo("/givebilet", "- Выдать военный билет игроку")
        )

        // VIP команды
        private val vipCommands = listOf(
            CommandInfo("/viphelp", "- Просмотр VIP-команд")
        )

        // Прочее
        private val miscCommands = listOf(
            CommandInfo("/race", "- Предложить игроку гонку"),
            CommandInfo("/binder", "- Биндер"),
            CommandInfo("/present", "- Подарить букет цветов"),
            CommandInfo("/id", "- Узнать по ID ник игрока"),
            CommandInfo("/history", "- Узнать историю ников"),
            CommandInfo("/witness", "- Предложить стать свидетелем на свадьбе"),
            CommandInfo("/wedding", "- Предложить пожениться"),
            CommandInfo("/divorce", "- Развезтись со своей половинкой"),
            CommandInfo("/kiss", "- Предложить поцеловаться своей половинке"),
            CommandInfo("/love", "- Предложить заняться любовью своей половинке"),
            CommandInfo("/minet", "- Починить авто ремкомплектом"),
            CommandInfo("/drugs", "- Употребить наркотики"),
            CommandInfo("/givedrug", "- Передать наркотики игроку"),
            CommandInfo("/ddrug", "- Выбросить наркотики"),
            CommandInfo("/pdrug", "- Поднять наркотики"),
            CommandInfo("/mystyle", "- Посмотреть статистику стилей боя"),
            CommandInfo("/box", "- Установить стиль боя — Бокс"),
            CommandInfo("/kongfu", "- Установить стиль боя — Кунг-Фу"),
            CommandInfo("/kickbox", "- Установит стиль боя — Кик-Бокс"),
            CommandInfo("/fill", "- Заправить автомобиль"),
            CommandInfo("/fillcar", "- Заправить автомобиль канистрой"),
            CommandInfo("/get fuel", "- Купить канистру"),
            CommandInfo("/carpass", "- Показать/посмотреть документы автомобиля")
        )
    }

    /**
     * Wiring order: the adapters are attached to their views first, then filled, then the click
     * handlers are installed. The constructor returns with category 0's commands already showing.
     */
    init {
        binding.categoryRc.adapter = categoryAdapter
        binding.commandsRc.adapter = commandsAdapter

        // Positions in this list are the indices that onCategoryClick receives, so position 0 is
        // Общие команды and position 11 is Прочее.
        categoryAdapter.setCategories(categories)
        // Fills the command list before any tap so that it matches position 0 of categories;
        // without this line the command list would start empty while categories are already
        // visible.
        commandsAdapter.setCommands(generalCommands)

        // `with` brings `ClickHelper` into scope, so its `setOnClick` extension can
        // be called on the button.
        with(ClickHelper) {
            // The lambda forwards to whatever handler onBackClick holds at the moment of the tap;
            // the menu itself neither hides nor removes its view.
            binding.backBtn.setOnClick {
                onBackClick?.invoke()
            }
        }

        // Only index is used and the category argument is ignored, so the mapping depends solely
        // on position. Example: a tap on СМИ arrives as index 10 and loads newsCommands, while
        // Лидеры и заместители at index 9 loads leaderCommands. An index outside 0..11 matches no
        // branch and leaves the current list unchanged. Adding, removing or reordering an entry in
        // categories needs the same change here, or taps will show the wrong commands.
        categoryAdapter.onCategoryClick = { category, index ->
            when (index) {
                // Index 0 reloads the same list shown at startup, so tapping the first category
                // after another one returns to the initial view.
                0 -> commandsAdapter.setCommands(generalCommands)
                1 -> commandsAdapter.setCommands(chatCommands)
                2 -> commandsAdapter.setCommands(estateCommands)
                3 -> commandsAdapter.setCommands(familyCommands)
                4 -> commandsAdapter.setCommands(jobCommands)
                5 -> commandsAdapter.setCommands(factionCommands)
                6 -> commandsAdapter.setCommands(governmentCommands)
                7 -> commandsAdapter.setCommands(medicalCommands)
                8 -> commandsAdapter.setCommands(policeCommands)
                9 -> commandsAdapter.setCommands(leaderCommands)
                10 -> commandsAdapter.setCommands(newsCommands)
                // Прочее, the last category, maps to miscCommands; the when has one branch per
                // entry in categories, twelve in all, numbered 0 through 11.
                11 -> commandsAdapter.setCommands(miscCommands)
            }
        }
    }

}
